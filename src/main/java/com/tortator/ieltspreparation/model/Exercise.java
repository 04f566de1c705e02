/*
 * A mutable bean. id has a setter but no getter, so nothing here reads it back. Unset title,
 * prompt and answer read null, so views must expect that until the setters run.
 */
package com.tortator.ieltspreparation.model;

/**
 * One idiom or phrasal verb: the phrase as title, its definition as prompt and its examples as
 * answer. Favourites store it as JSON.
 */
public class Exercise {
    private int id;
    private String title;
    private String prompt;
    private String answer;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
