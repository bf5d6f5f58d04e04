/*
 * Maps each comparison operator to a three-character string id and a Chinese description, grouped
 * by the id's first digit. getById looks a constant up by that id so callers can turn a stored id
 * back into the operator.
 */
package kd.bos.nocode.ext.constant;

import java.util.Objects;

import kd.bos.nocode.restapi.common.exception.RestApiException;

public enum CompareTypeEnum {
	/* 枚举 */
	ENUM_EQ("001", "枚举等于"),

	/* 文本 */
	TEXT_NC("102", "文本不等于"),

	/* 数字 */
	NUMBER_NQ("202", "数字不等于"),

	/* 下拉选项 */
	SELECT_IN("301", "下拉选项, 在...中"),
	SELECT_NI("302", "下拉选项，不在...中"),

	/* 日期范围 */
	DATE_BETWEEN("401", "日期范围，在……中"),
	DATE_NOT_BETWEEN("402", "日期范围，不在……中"),

	/* 通用 */
	EMPTY("501", "为空"),
	NOT_EMPTY("502", "不为空"),

	/* 日期 */
	DATE_BT("601", "日期大于"),
	DATE_LT("602", "日期小于"),
	DATE_LQ("603", "日期小于等于"),
	DATE_BQ("604", "日期大于等于"),

	/* 当前用户 */
	CUR_USER("701", "当前用户"),
	NOT_CUR_USER("702", "非当前用户"),

	/* 数字 */
	NUMBER_BT("801", "数字大于"),
	NUMBER_LT("802", "数字小于"),
	NUMBER_LQ("803", "数字小于等于"),
	NUMBER_BQ("804", "数字大于等于");

	private final String id;
	private final String desc;

	CompareTypeEnum(String id, String desc) {
		this.id = id;
		this.desc = desc;
	}

	public String getId() {
		return id;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Scans every constant and compares ids with Objects.equals, so a null id matches nothing.
	 * Matching is exact text: "1" does not find ENUM_EQ ("001"), and any unmatched id ends in
	 * RestApiException rather than null.
	 */
	public static CompareTypeEnum getById(String id) {
		for (CompareTypeEnum value : CompareTypeEnum.values()) {
			if (Objects.equals(id, value.getId())) {
				return value;
			}
		}
		throw new RestApiException("没有对应的枚举常量，id=" + id);
	}

}
