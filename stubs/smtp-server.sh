#!/bin/sh
# Stand-in for the SMTP server: GreenMail standalone on 127.0.0.1:3025, SMTP login offered (any
# login is accepted, its user made at first login), each session and mail printed (verbose).
v=1.6.15
mvn -B -q dependency:get -Dartifact=com.icegreen:greenmail-standalone:$v || exit 1
exec java -Dgreenmail.setup.test.smtp -Dgreenmail.hostname=127.0.0.1 -Dgreenmail.verbose -Dgreenmail.auth.disabled \
    -jar ~/.m2/repository/com/icegreen/greenmail-standalone/$v/greenmail-standalone-$v.jar
