// Stand-in for the host platform: a field referring to an organisation.
package kd.bos.metadata.entity.businessfield;

import kd.bos.entity.property.FieldProp;
import kd.bos.metadata.entity.commonfield.Field;

public abstract class OrgField extends Field<FieldProp> {
}
