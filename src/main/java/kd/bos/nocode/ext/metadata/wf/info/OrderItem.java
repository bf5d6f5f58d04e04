/*
 * Describes one sort key for a query node: a field number that acts as the item's key, and a
 * direction that defaults to ascending.
 */
package kd.bos.nocode.ext.metadata.wf.info;

import java.io.Serializable;

import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

public class OrderItem  implements Serializable{

	private static final long serialVersionUID = 1L;
	private String number=null;
	private boolean isAsc = true;
	
	@SimplePropertyAttribute(name="number",isPrimaryKey=true)
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	
	@SimplePropertyAttribute(name="isAsc")
	@DefaultValueAttribute("true")
	public boolean isAsc() {
		return isAsc;
	}
	public void setAsc(boolean asc) {
		isAsc = asc;
	}
	
	/**
	 * Always returns true, so a serializer that consults this hook writes isAsc even when it
	 * equals its declared default of true.
	 */
	public boolean shouldSerializeisAsc() {
		return true;
	}
}
