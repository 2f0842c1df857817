/*
 * Holds one question with four answer strings, A to D, as plain fields with getters and setters
 * and no checks.
 */
package app.galvalor.com.galvalor.instrument.bean;

public class BBSleepBean {
    /**
     * All five fields start null until their setters run.
     */
    private String question;
    /**
     * The answers are separate fields rather than a list, so a question here has exactly four
     * answer slots, any of which may stay null.
     */
    private String ansA;
    private String ansB;
    private String ansC;
    private String ansD;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnsA() {
        return ansA;
    }

    public void setAnsA(String ansA) {
        this.ansA = ansA;
    }

    public String getAnsB() {
        return ansB;
    }

    public void setAnsB(String ansB) {
        this.ansB = ansB;
    }

    public String getAnsC() {
        return ansC;
    }

    public void setAnsC(String ansC) {
        this.ansC = ansC;
    }

    public String getAnsD() {
        return ansD;
    }

    public void setAnsD(String ansD) {
        this.ansD = ansD;
    }
}
