package ptz;

/**
 * The PTZ panel's data-binding variable: which of the four direction arrows the panel shows (the
 * directions the camera can still turn).
 */
public interface PtzController {

    boolean showUpArrow();

    boolean showDownArrow();

    boolean showLeftArrow();

    boolean showRightArrow();
}
