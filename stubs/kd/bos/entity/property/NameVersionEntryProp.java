// Stand-in for the host platform: a name-and-version entry property.
package kd.bos.entity.property;

public class NameVersionEntryProp extends FieldProp {
}
