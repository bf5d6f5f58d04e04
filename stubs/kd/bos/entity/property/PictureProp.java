// Stand-in for the host platform: a picture property, with the default image key the host sets up.
package kd.bos.entity.property;

import kd.bos.mservice.svc.picture.IPictureProp;

public class PictureProp extends FieldProp implements IPictureProp {
    private String defaultImgKey;

    @Override
    public String getDefaultImgKey() {
        return defaultImgKey;
    }

    public void setDefaultImgKey(String defaultImgKey) {
        this.defaultImgKey = defaultImgKey;
    }
}
