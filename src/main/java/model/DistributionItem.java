package model;

/**
 * One way to add a device in the add-device chooser: its name and icon.
 */
public class DistributionItem {

    private final String name;
    private final int iconRes;

    public DistributionItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
