/*
 * Three plain strings with no checks, each null until set. WordEntry extends this class and reuses
 * all three fields for other texts, so the getter names do not always describe their contents.
 */
package com.tortator.ieltspreparation.model;

/**
 * A word with two more texts: an irregular verb keeps its past and participle in meaning and
 * example.
 */
public class Vocabulary {
    private String word;
    private String meaning;
    private String example;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }
}
