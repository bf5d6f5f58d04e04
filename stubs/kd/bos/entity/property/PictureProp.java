// Stand-in for the host platform: a picture property; no default image is set up in this stand-in.
package kd.bos.entity.property;

import kd.bos.mservice.svc.picture.IPictureProp;

public class PictureProp extends FieldProp implements IPictureProp {

    @Override
    public String getDefaultImgKey() {
        return null;
    }
}
