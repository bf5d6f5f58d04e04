/*
 * Turns a two-value date range into a filter expression string for one field. process reads the
 * first two values as start and end strings and stretches a short end date to the end of that day,
 * using the field's own date format. It then escapes both values and fills the template that
 * getFormatStr picks from the compare type's operate. The not-between form also admits rows whose
 * field is null, and fewer than two values give an empty string instead of an exception.
 */
package kd.bos.nocode.ext.metadata.entity.filter.processor;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;
import kd.bos.nocode.ext.util.DateTimeUtils;
import kd.bos.orm.util.CollectionUtils;

public class DateRangeProcessor implements NoCodeFilterMetadataProcessor {

    private static final int VALUE_LIST_LENGTH = 2;

    private static final String BETWEEN_FORMAT = "(%s BQ '%s' AND %s LQ '%s')";
    private static final String NOT_BETWEEN_FORMAT = "(%s LT '%s' OR %s BT '%s')";

    private static final Log log = LogFactory.getLog(DateRangeProcessor.class);

    private static final String NOT_BETWEEN = "NOT_BETWEEN";
    private static final String BETWEEN = "BETWEEN";

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType, List<FilterValue> valueList) {
        // A null list or a one-element list logs a warning and returns an empty string, so the
        // caller gets no clause; any values past the second are ignored.
        if (CollectionUtils.isEmpty(valueList) || valueList.size() < VALUE_LIST_LENGTH) {
            log.warn("日期范围必须提供两个值");
            return "";
        }

        String startDateStr = (String)valueList.get(0).getFieldValue();
        String endDateStr = (String)valueList.get(1).getFieldValue();

        // Only the end date is normalized; a short start date goes into the template unchanged.
        if (!DateTimeUtils.isLongDate(endDateStr)) {
            // 非长日期，需要计算出当天最晚时间
            DateTimeProp dateTimeProp = (DateTimeProp)filterField.getFieldProp();

            Date endDate = toDate(dateTimeProp, endDateStr);
            LocalDateTime maxLocalDateTime = DateTimeUtils.getMaxLocalDateTime(endDate, endDateStr);
            // Re-rendering with this pattern keeps whole seconds, so any fraction of a second in
            // the computed maximum is dropped.
            endDateStr = maxLocalDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        
        String filterStr = String.format(getFormatStr(compareType), fieldName, quoteLiteral(startDateStr), fieldName,
            quoteLiteral(endDateStr));

        if (NOT_BETWEEN.equalsIgnoreCase(compareType.getOperate())) {

            // 'NOT BETWEEN' IS '(B1.ANUM LT '2020-04-17 00:00:00' OR B1.ANUM BT '2020-05-01 00:00:00') OR (B1.ANUM = null)'

            filterStr =
                filterStr + String.format(" OR (%s = null)", fieldName);

        }

        return filterStr;
    }

    /**
     * Doubles single quotes so a value cannot end the quoted literal early, for example a'b
     * becomes a''b; null passes through and String.format prints it as null.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * A ParseException is rethrown as KDBizException, so a badly formatted end date aborts process
     * instead of producing a filter.
     */
    private Date toDate(DateTimeProp dateTimeProp, String dateStr) {
        try {
            return dateTimeProp.getDateFormat().parse(dateStr);
        } catch (ParseException e) {
            throw new KDBizException("日期格式错误");
        }
    }

    /**
     * 获取格式化处理字符串
     */
    private String getFormatStr(CompareType compareType) {
        // Any operate other than BETWEEN, compared ignoring case, gets the not-between template.
        if (BETWEEN.equalsIgnoreCase(compareType.getOperate())) {
            return BETWEEN_FORMAT;
        }
        return NOT_BETWEEN_FORMAT;
    }
}
