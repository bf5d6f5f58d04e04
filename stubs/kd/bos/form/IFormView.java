// Stand-in for the host platform: a form opened in the client.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {
    String getPageId();

    FormShowParameter getFormShowParameter();

    IDataModel getModel();

    void showErrorNotification(String message);

    void showSuccessNotification(String message);

    void showForm(FormShowParameter parameter);

    <T> T getService(Class<T> type);
}
