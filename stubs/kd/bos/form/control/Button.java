// Stand-in for the host platform: a button; the host's own click handling has nothing to do here.
package kd.bos.form.control;

public class Button extends Control {

    public void click() {
    }
}
