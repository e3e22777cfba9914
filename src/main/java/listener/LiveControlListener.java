package listener;

/**
 * The landscape live-control layout's data-binding variable: the screen that handles its controls.
 */
public interface LiveControlListener {
}
