// Stand-in for the host platform: a property that holds a picture, with its default image.
package kd.bos.mservice.svc.picture;

public interface IPictureProp {
    String getDefaultImgKey();
}
