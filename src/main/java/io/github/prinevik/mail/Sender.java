package io.github.prinevik.mail;

import java.util.Properties;

/**
 * The account that sends and logs in to the SMTP server; the server is set by the JVM's
 * mail.smtp.host and mail.smtp.port system properties.
 */
public class Sender {
    private String email;
    private String mdp;
    public void setEmail(String email) {
        this.email = email;
    }
    public void setMdp(String mdp) {
        this.mdp = mdp;
    }
    public String getEmail() {
        return email;
    }
    public String getMdp() {
        return mdp;
    }
    public Properties getProperties() {
        Properties properties = new Properties(System.getProperties());
        properties.setProperty("mail.smtp.auth", "true");
        return properties;
    }
}
