/*
 * Starts the Spring Boot context, then sends one HTML test mail from a fixed sender to a fixed
 * recipient; the send runs synchronously on the main thread, and any failure escapes main.
 */
package io.github.prinevik.mail;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class MailApplication {

	public static void main(String[] args) throws Exception{
		SpringApplication.run(MailApplication.class, args);
		Sender s = new Sender();
		s.setEmail("sender@mail.example");
		s.setMdp("PASSWORD_PLACEHOLDER");
		
		Message m = new Message();
		m.setEmailCible("recipient@mail.example");
		m.setSujet("tsss");
		m.setContenu("<H1 style='color:red'>huhu</H1>");

		Mail.sendMail(s, m);
	}

}
