/*
 * A plain bean with no checks: setters accept any value, including null. An unset number reads 0,
 * and unset texts read null.
 */
package com.tortator.ieltspreparation.model;

/**
 * One essay row: its number, topic and text.
 */
public class Essay {
    private int number;
    private String topic;
    private String content;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
