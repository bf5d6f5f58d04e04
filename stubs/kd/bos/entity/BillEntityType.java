// Stand-in for the host platform: the runtime type of a bill, with its bill-number and main-org fields.
package kd.bos.entity;

public class BillEntityType extends MainEntityType {
    private String billNo;
    private String mainOrg;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getMainOrg() {
        return mainOrg;
    }

    public void setMainOrg(String mainOrg) {
        this.mainOrg = mainOrg;
    }
}
