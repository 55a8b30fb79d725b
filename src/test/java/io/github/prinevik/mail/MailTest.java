/*
 * Runs the mail code against an in-process GreenMail SMTP server with one registered user, and
 * points the JVM's SMTP host and port system properties at it before each test, because Sender
 * builds its session properties on top of the system properties. Helper factories build a Sender
 * and a Message. The tests check delivered count, subject, recipient and HTML body, and that
 * failed sends deliver nothing.
 */
package io.github.prinevik.mail;

import static org.junit.jupiter.api.Assertions.*;

import javax.mail.AuthenticationFailedException;
import javax.mail.BodyPart;
import javax.mail.internet.AddressException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

class MailTest {
    private static final String CONTENU = "<p>Relev\u00e9 : 10 \u20ac</p>";

    /**
     * dynamicPort picks a free port when the server starts, so the port can only be read at
     * runtime.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort())
            .withConfiguration(GreenMailConfiguration.aConfig().withUser("sender@mail.example", "PASSWORD_PLACEHOLDER"));

    @BeforeEach
    void pointAtGreenMail() {
        // Set before every test, since Sender.getProperties uses the current system properties as
        // defaults.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(greenMail.getSmtp().getPort()));
    }

    private static Sender sender(String mdp) {
        Sender s = new Sender();
        s.setEmail("sender@mail.example");
        s.setMdp(mdp);
        return s;
    }

    private static Message message(String emailCible) {
        Message m = new Message();
        m.setEmailCible(emailCible);
        m.setSujet("Relevé");
        m.setContenu(CONTENU);
        return m;
    }

    @Test
    void startSendsItsMail() throws Exception {
        // The entry point takes its sender and message from its own code; the assertions expect
        // exactly one mail to one fixed recipient.
        MailApplication.main(new String[0]);
        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(1, received.length);
        assertEquals("tsss", received[0].getSubject());
        assertEquals("recipient@mail.example", received[0].getAllRecipients()[0].toString());
    }

    @Test
    void sendMailDeliversHtmlToEachRecipient() throws Exception {
        // One comma-separated string yields two delivered copies, one per address.
        Mail.sendMail(sender("PASSWORD_PLACEHOLDER"), message("a@mail.example, b@mail.example"));
        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(2, received.length);
        for (MimeMessage copy : received) {
            assertEquals("Relevé", copy.getSubject());
            BodyPart part = ((MimeMultipart) copy.getContent()).getBodyPart(0);
            assertTrue(part.isMimeType("text/html"));
            assertEquals(CONTENU, part.getContent());
        }
    }

    @Test
    void refusesWrongPasswordAndMalformedAddresses() {
        assertThrows(AuthenticationFailedException.class,
                () -> Mail.sendMail(sender("wrong"), message("recipient@mail.example")));
        // One malformed entry in the list is enough to make the whole send throw.
        assertThrows(AddressException.class,
                () -> Mail.sendMail(sender("PASSWORD_PLACEHOLDER"), message("recipient@mail.example, <broken")));
        // Covers both failed attempts: neither may leave a message on the server.
        assertEquals(0, greenMail.getReceivedMessages().length);
    }
}
