#!/usr/bin/env bash
# Starts the app: the library service stand-in from stubs/, then the launcher screen under
# Robolectric (src/test/java/com/tallevio/eslib/StartApp.java), then stops the stand-in.
set -eu
cd "$(dirname "$0")"
java stubs/service/servicestub/LibraryService.java &
service=$!
trap 'kill $service' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
