// Stand-in for the host platform: a map location property.
package kd.bos.entity.property;

public class GeoPointProp extends FieldProp {
}
