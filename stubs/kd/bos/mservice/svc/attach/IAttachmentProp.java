// Stand-in for the host platform: marks a property that holds attachments.
package kd.bos.mservice.svc.attach;

public interface IAttachmentProp {
}
