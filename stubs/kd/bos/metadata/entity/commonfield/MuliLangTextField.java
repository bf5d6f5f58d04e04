// Stand-in for the host platform: a text field with a text per language.
package kd.bos.metadata.entity.commonfield;

import kd.bos.entity.property.MuliLangTextProp;

public abstract class MuliLangTextField extends Field<MuliLangTextProp> {
}
