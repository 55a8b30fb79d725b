/*
 * Sends one HTML email with JavaMail: getSession builds a session from the sender's properties,
 * with an authenticator that returns the sender's email and password, and sendMail builds a
 * multipart message on that session and sends it.
 */
package io.github.prinevik.mail;

import java.util.Date;

import javax.mail.Authenticator;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class Mail {
    public static Session getSession(Sender sender){
        // Session.getInstance returns a new, unshared session on each call, so each send logs in
        // with the sender it was given.
        return Session.getInstance(sender.getProperties(), new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(sender.getEmail(), sender.getMdp());
            }
        });
    }
    public static void sendMail(Sender sender, Message msg) throws Exception{
        Session session = getSession(sender);
        javax.mail.Message mmsg = new MimeMessage(session);
        mmsg.setFrom(new InternetAddress(sender.getEmail(), false));

        // InternetAddress.parse accepts a comma-separated list, so one string can name several
        // recipients; a malformed address throws AddressException.
        mmsg.setRecipients(javax.mail.Message.RecipientType.TO, InternetAddress.parse(msg.getEmailCible()));
        mmsg.setSubject(msg.getSujet());
        mmsg.setContent(msg.getContenu(),"text/html");
        mmsg.setSentDate(new Date());

        MimeBodyPart messageBodyPart = new MimeBodyPart();
        messageBodyPart.setContent(msg.getContenu(), "text/html; charset=utf-8");

        Multipart multipart = new MimeMultipart();
        multipart.addBodyPart(messageBodyPart);
        mmsg.setContent(multipart);

        // Transport.send connects using the session's properties and authenticator, sends, then
        // closes; any MessagingException escapes through sendMail's throws clause.
        Transport.send(mmsg);
    }
}
