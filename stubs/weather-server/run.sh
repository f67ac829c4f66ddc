#!/bin/sh
# Starts the local weather server on 127.0.0.1 (port: the first argument, default 8765). It needs the
# SunriseSunsetCalculator and Gson jars, which the app's Maven build puts in the local repository.
repo=${MAVEN_REPO:-$HOME/.m2/repository}
cp="$repo/com/luckycatlabs/SunriseSunsetCalculator/1.2/SunriseSunsetCalculator-1.2.jar:$repo/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
exec java -cp "$cp" "$(dirname "$0")/weatherserver/WeatherServer.java" "$@"
