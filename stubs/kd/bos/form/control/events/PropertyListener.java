// Stand-in for the host platform: told when a property button is clicked.
package kd.bos.form.control.events;

public interface PropertyListener {
    void click(PropertyEvent e);
}
