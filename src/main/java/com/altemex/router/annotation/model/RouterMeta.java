package com.altemex.router.annotation.model;

/**
 * One route: its path and group, the class it opens, the kind of that class, and an int that
 * interceptors read (10086 marks a route that needs a logged-in user).
 */
public class RouterMeta {
    public enum Type { ACTIVITY, FRAGMENT, PROVIDER }

    private Type type;
    private Class<?> destination;
    private String path;
    private String group;
    private int extra;

    public RouterMeta() {
    }

    public RouterMeta(Type type, Class<?> destination, String path, int extra) {
        this.type = type;
        this.destination = destination;
        this.path = path;
        this.extra = extra;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getExtra() {
        return extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }
}
