/*
 * Stores one date range as two linked NoCodeDateTimeProp properties, a start and an end, and sets
 * up the client and server editors for it. registerProperty builds the start property and links
 * start and end to each other. It gives the end its own name, alias, table group, display name and
 * features, and fills both with the normalized default pair. The format code picks date or time
 * behaviour: the date format forces date region and yyyy-MM-dd display on both properties, while
 * other formats pad date-only defaults to full date-time text.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.resource.cache.PromptWordCacheNew;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.format.FormatTypes;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.form.field.FieldEdit;
import kd.bos.inte.api.EnabledLang;
import kd.bos.inte.api.IInteService;
import kd.bos.lang.Lang;
import kd.bos.metadata.entity.commonfield.DateRangeField;
import kd.bos.nocode.ext.constant.DateFormatEnum;
import kd.bos.nocode.ext.form.field.NoCodeDateRangeEdit;
import kd.bos.nocode.ext.metadata.entity.helper.FieldCreateEditorHelper;
import kd.bos.nocode.ext.property.NoCodeDateTimeProp;
import kd.bos.service.InteTimeZone;
import kd.bos.service.ServiceFactory;

@DataEntityTypeAttribute(name = "NoCodeDateRangeField")
public class NoCodeDateRangeField extends DateRangeField implements IFieldTypeChangeSupport, IDateFormatSupport {
    private static final long serialVersionUID = 4195015604879077542L;
    /**
     * Display format applied to both properties of a date-format range.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    private String formatType = "1";
    /**
     * Start/end default pair, applied to the two properties in registerProperty.
     */
    private NoCodeRangeInputTextField dateRangeDefValue = new NoCodeRangeInputTextField();
    /**
     * Start and end empty-text pair, sent to the editor as DateRangeEmptyText.
     */
    private NoCodeRangeInputTextField rangeEmptyText = new NoCodeRangeInputTextField("起始日期", "结束日期");
    private boolean isFieldTypeChanged;

    @Override
    public Map<String, Object> createEditor() {
        Map<String, Object> editor = super.createEditor();
        // The date format gives a date region and type daterange; every other format code gives a
        // time region and type timerange.
        if (isDate()) {
            editor.put("regiontype", FormatTypes.Date.getValue());
            editor.put("type", "daterange");
        } else {
            editor.put("regiontype", FormatTypes.Time.getValue());
            editor.put("type", "timerange");
        }
        editor.put("DateRangeDefValue", getDateRangeDefValue());
        editor.put("DateRangeEmptyText", getRangeEmptyText());
        FieldCreateEditorHelper.setupEditor(this, editor);
        return editor;
    }

    protected FieldEdit createServerEditor() {
        return new NoCodeDateRangeEdit();
    }

    @Override
    protected DateTimeProp createDynamicProperty() {
        NoCodeDateTimeProp dateTimeProp=new NoCodeDateTimeProp();
        dateTimeProp.setFormatType(getFormatType());
        if (isDate()) {
            // For the date format, the start property also gets the date region and the yyyy-MM-dd
            // display string.
            dateTimeProp.setFormatType(DateFormatEnum.DATE.getCode());
            dateTimeProp.setRegionType(FormatTypes.Date.getValue());
            dateTimeProp.setDisplayFormatString(YYYY_MM_DD);
        }
        return dateTimeProp;
    }

    public DynamicProperty registerProperty(DynamicObjectType dt) {
        // The result is cast to NoCodeDateTimeProp, so whichever choice callBuilderFunc takes must
        // yield that type, or a ClassCastException follows.
        DynamicProperty property = (DynamicProperty) callBuilderFunc(() -> fieldBuilder.createDynamicProperty(), this::createDynamicProperty);
        setDynamicProperty((NoCodeDateTimeProp) property);
        dt.addProperty(property);
        NoCodeDateTimeProp beginDateProp = (NoCodeDateTimeProp) property;
        if (beginDateProp == null) {
            throw new NullPointerException("registerproperty error,beginDateProp is null");
        } else {
            // Each half names the other: the start points at the end key and is flagged as the
            // start, and the end points back at the start key.
            beginDateProp.setRelateDateTimeRange(getEndDateFieldKey());
            beginDateProp.setStartDateTimeRange(true);
            setDynamicProperty(beginDateProp);
            beginDateProp.setCustomProperty("_FieldType_", NoCodeDateRangeField.class.getSimpleName());
            // The end property is built directly rather than through the builder, and repeats the
            // start property's format rules.
            NoCodeDateTimeProp endDateProp = new NoCodeDateTimeProp();
            endDateProp.setFormatType(getFormatType());
            if (isDate()) {
                endDateProp.setFormatType(DateFormatEnum.DATE.getCode());
                endDateProp.setRegionType(FormatTypes.Date.getValue());
                endDateProp.setDisplayFormatString(YYYY_MM_DD);
            }
            endDateProp.setRelateDateTimeRange(getStartDateFieldKey());
            endDateProp.setName(getEndDateFieldKey());
            endDateProp.setAlias(getEndDateFieldName());
            // The end takes the start's table group, so both halves share one table group.
            endDateProp.setTableGroup(beginDateProp.getTableGroup());
            // The display name joins each locale of the field name with the localized end suffix
            // loaded from resource DateRangeField_1.
            endDateProp.setDisplayName(joinLocaleString(this.getName(), this.getDisplayName(".结束", "DateRangeField_1", "bos-metadata")));
            // A blank end field name means the end value has no column and is ignored by the
            // database.
            endDateProp.setDbIgnore(StringUtils.isBlank(getEndDateFieldName()));
            endDateProp.setCustomProperty("_FieldType_", NoCodeDateRangeField.class.getSimpleName());
            endDateProp.setFeatures(this.getFeatures().getValue());
            // The end is added with registerSimpleProperty, while the start was added with
            // addProperty.
            dt.registerSimpleProperty(endDateProp);
            // The required flag is copied only when it is true, so an optional field leaves the
            // end property's own setting unchanged.
            if (this.isMustInput()) {
                endDateProp.setMustInput(this.isMustInput());
            }
            // Defaults are applied only when a default pair exists, and each side is passed
            // through getCorrectFmtDefValue first.
            NoCodeRangeInputTextField defValue = getDateRangeDefValue();
            if (defValue != null) {
                beginDateProp.setNoCodeDefValue(getCorrectFmtDefValue(defValue.getStart()));
                endDateProp.setNoCodeDefValue(getCorrectFmtDefValue(defValue.getEnd()));
            }
            // Only the start property is returned; the end exists only as a property registered on
            // dt.
            return beginDateProp;
        }
    }

    /**
     * 补充日期默认值时分秒部分
     */
    private String getCorrectFmtDefValue(String defValue) {
        // Blank input (null, empty or whitespace) is returned unchanged.
        if (StringUtils.isBlank(defValue)) {
            return defValue;
        }
        // Date-format ranges keep the value as given; only time ranges are padded.
        if (!isDate()) {
            try {
                InteTimeZone.getSysTimeZone().parse(defValue, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                //如果符合yyyy-MM-dd HH:mm:ss的格式,直接返回
                return defValue;
            } catch (ParseException e) {
                //否则按yyyy-MM-dd解析,再转为yyyy-MM-dd HH:mm:ss格式
                try {
                    // Example: a value with only year, month and day fails the full pattern,
                    // parses here as midnight in the system time zone, and is returned with
                    // 00:00:00 appended. Text matching neither pattern comes back unchanged.
                    Date date = InteTimeZone.getSysTimeZone().parse(defValue, new SimpleDateFormat(YYYY_MM_DD));
                    return InteTimeZone.getSysTimeZone().format(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                } catch (ParseException ex) {
                    return defValue;
                }
            }
        }
        return defValue;
    }

    /**
     * For each locale in first, appends second's text for that locale, or second.toString() when
     * that text is blank. Locales present only in second are dropped.
     */
    private static LocaleString joinLocaleString(LocaleString first, LocaleString second) {
        LocaleString result = new LocaleString();

        for (Map.Entry<String, String> entry : first.entrySet()) {
            String localeId = entry.getKey();
            String firstVal = entry.getValue();
            String secondVal = second.get(localeId);
            secondVal = StringUtils.isBlank(secondVal) ? second.toString() : secondVal;
            String joined = firstVal + secondVal;
            result.put(localeId, joined);
        }

        return result;
    }

    private LocaleString getDisplayName(String desc, String resId, String projectName) {
        // Starts from the resource text loaded by ResManager, then sets one entry per enabled
        // language from the prompt word cache, so each enabled language gets its own entry.
        IInteService inteService = ServiceFactory.getService(IInteService.class);
        List<EnabledLang> langs = inteService.getEnabledLang();
        LocaleString localeString = new LocaleString(ResManager.loadKDString(desc, resId, projectName));

        for (EnabledLang enabledLang : langs) {
            Lang lang = Lang.from(enabledLang.getNumber());
            localeString.setItem(lang.toString(), PromptWordCacheNew.getPromptWord(desc, resId, lang, projectName));
        }

        return localeString;
    }

    @Override
    @SimplePropertyAttribute(name="FormatType")
    @DefaultValueAttribute("1")
    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    @ComplexPropertyAttribute(name = "DateRangeEmptyText")
    public NoCodeRangeInputTextField getRangeEmptyText() {
        return rangeEmptyText;
    }

    public void setRangeEmptyText(NoCodeRangeInputTextField rangeEmptyText) {
        this.rangeEmptyText = rangeEmptyText;
    }

    @ComplexPropertyAttribute(name = "DateRangeDefValue")
    public NoCodeRangeInputTextField getDateRangeDefValue() {
        return dateRangeDefValue;
    }

    public void setDateRangeDefValue(NoCodeRangeInputTextField dateRangeDefValue) {
        this.dateRangeDefValue = dateRangeDefValue;
    }

    private boolean isDate() {
        // Calling equals on the enum code means a null formatType gives false instead of throwing.
        return DateFormatEnum.DATE.getCode().equals(getFormatType());
    }

    @Override
    public boolean isFieldTypeChanged() {
        return isFieldTypeChanged;
    }

    @Override
    public void setFieldTypeChanged(boolean isChanged) {
        this.isFieldTypeChanged = isChanged;
    }
}
