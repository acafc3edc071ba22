#!/bin/bash
# Runs the given command while the stand-in server (stubs/Homepage.java) answers on port 443;
# makes its keystore first where it is missing.
k=stubs/homepage.p12
[ -f $k ] || keytool -genkeypair -keyalg RSA -validity 3650 -keystore $k -storepass changeit \
  -dname CN=homepage.example -ext SAN=dns:homepage.example || exit
java -Djavax.net.ssl.keyStore=$k -Djavax.net.ssl.keyStorePassword=changeit stubs/Homepage.java &
s=$!
until (: </dev/tcp/127.0.0.1/443) 2>/dev/null; do kill -0 $s || exit; sleep 1; done
"$@"
r=$?
kill $s
exit $r
