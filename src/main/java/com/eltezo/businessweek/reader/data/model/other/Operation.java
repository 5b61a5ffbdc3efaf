package com.eltezo.businessweek.reader.data.model.other;

/**
 * One guide page: a drawable, its title and description, and where the text sits
 * (0 top, 1 bottom, anything else center).
 */
public class Operation {

    private int image;
    private String title;
    private String description;
    private int direction;

    public Operation(int image, String title, String description, int direction) {
        this.image = image;
        this.title = title;
        this.description = description;
        this.direction = direction;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getDirection() {
        return direction;
    }
}
