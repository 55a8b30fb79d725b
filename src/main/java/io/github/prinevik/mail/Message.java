/*
 * Holds the subject, recipient string and HTML body that sendMail reads; each field stays null
 * until its setter is called.
 */
package io.github.prinevik.mail;

public class Message {
    private String sujet;
    /**
     * Passed to InternetAddress.parse, so it can list several comma-separated addresses.
     */
    private String emailCible;
    private String contenu;
    public void setSujet(String sujet) {
        this.sujet = sujet;
    }
    public void setEmailCible(String emailCible) {
        this.emailCible = emailCible;
    }
    public void setContenu(String contenu) {
        this.contenu = contenu;
    }
    public String getSujet() {
        return sujet;
    }
    public String getEmailCible() {
        return emailCible;
    }
    public String getContenu() {
        return contenu;
    }
}
