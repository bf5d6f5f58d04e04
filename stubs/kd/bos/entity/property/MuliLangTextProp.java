// Stand-in for the host platform: a text property with a text per language.
package kd.bos.entity.property;

public class MuliLangTextProp extends TextProp {
}
