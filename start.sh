#!/usr/bin/env bash
# Starts the app under Robolectric, its host here: builds, starts the stand-in config server on loopback,
# opens the manifest's MAIN/LAUNCHER activity, prints the texts the screen shows and writes target/start.png.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8088}
mvn -B -q test-compile
java -cp target/classes configserver.ConfigServer "$port" stubs/configserver &
server=$!
trap 'kill $server' EXIT
mvn -B surefire:test -Dtest=StartApp -Dsleep.api.baseUrl="http://127.0.0.1:$port/"
