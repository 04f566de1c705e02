/*
 * Adds two fields and gives the inherited ones new roles. Code reading an IELTS word must follow
 * the mapping in the class comment, not the getter names.
 */
package com.tortator.ieltspreparation.model;

/**
 * An IELTS word: level holds its id, meaning its part of speech, example its definition and synonym
 * its example sentence. Favourites store it as JSON.
 */
public class WordEntry extends Vocabulary {
    private int level;
    private String synonym;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }
}
