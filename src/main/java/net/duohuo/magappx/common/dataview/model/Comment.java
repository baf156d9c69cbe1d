package net.duohuo.magappx.common.dataview.model;

/** A comment: its author's name and its text. */
public class Comment {
    public String name;
    public String content;
}
