// Stand-in for the host platform: the event of a closed form.
package kd.bos.form.events;

public class ClosedCallBackEvent {
}
