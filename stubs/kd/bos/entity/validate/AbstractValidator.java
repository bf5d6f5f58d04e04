// Stand-in for the host platform: the base of validators; the host sets the records and context, runs validate() and reads the messages.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.ExtendedDataEntity;

public abstract class AbstractValidator {
    protected ExtendedDataEntity[] dataEntities;
    protected ValidateContext validateContext;
    private OperateOption option;
    private String entityKey;
    private final List<Message> messages = new ArrayList<>();

    public record Message(ExtendedDataEntity dataEntity, String text, ErrorLevel level) {
    }

    public abstract void validate();

    public void initializeConfiguration() {
    }

    public void setDataEntities(ExtendedDataEntity[] dataEntities) {
        this.dataEntities = dataEntities;
    }

    public ValidateContext getValidateContext() {
        return validateContext;
    }

    public void setValidateContext(ValidateContext validateContext) {
        this.validateContext = validateContext;
    }

    public OperateOption getOption() {
        return option;
    }

    public void setOption(OperateOption option) {
        this.option = option;
    }

    public String getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    public ErrorLevel getErrorLevl() {
        return ErrorLevel.Error;
    }

    public void addMessage(ExtendedDataEntity dataEntity, String text) {
        addMessage(dataEntity, text, getErrorLevl());
    }

    public void addMessage(ExtendedDataEntity dataEntity, String text, ErrorLevel level) {
        messages.add(new Message(dataEntity, text, level));
    }

    public List<Message> getMessages() {
        return messages;
    }
}
