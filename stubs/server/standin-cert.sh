#!/usr/bin/env bash
# Makes the stand-in server's TLS material at build time (nothing binary is committed):
#   OUT/server.p12      key pair + self-signed certificate (PKCS12, password changeit) for StandinServer
#                       (-Dstandin.keystore); SAN = every host name in HOSTS + ip:127.0.0.1
#   OUT/truststore.jks  that certificate alone, as a trusted entry (-Djavax.net.ssl.trustStore, password changeit)
# Usage: standin-cert.sh OUT [HOSTS]   (HOSTS defaults to the hosts file beside this script)
# Regenerates only when the SAN list changed.
set -euo pipefail
out="$1"; hosts="${2:-$(dirname "$0")/hosts}"; pw=changeit
mkdir -p "$out"
san=$(awk '!/^[[:space:]]*#/ && NF>=2 {for (i=2;i<=NF;i++) printf "dns:%s,", $i}' "$hosts")ip:127.0.0.1
if [ -f "$out/server.p12" ] && [ -f "$out/truststore.jks" ] && [ "$(cat "$out/san.txt" 2>/dev/null)" = "$san" ]; then exit 0; fi
rm -f "$out/server.p12" "$out/truststore.jks" "$out/server.cer" "$out/san.txt"
log="$out/keytool.log"
run() { "$@" >>"$log" 2>&1 || { cat "$log" >&2; exit 1; }; }
: > "$log"
run keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in" \
  -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass "$pw" -keypass "$pw"
run keytool -exportcert -alias standin -keystore "$out/server.p12" -storepass "$pw" -file "$out/server.cer"
run keytool -importcert -noprompt -alias standin -file "$out/server.cer" -keystore "$out/truststore.jks" -storetype JKS -storepass "$pw"
echo "$san" > "$out/san.txt"
