// Stand-in for the host platform: the field holding when a record was created.
package kd.bos.metadata.entity.businessfield;

import kd.bos.metadata.entity.commonfield.DateTimeField;

public class CreateDateField extends DateTimeField {
}
