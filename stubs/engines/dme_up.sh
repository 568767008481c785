#!/bin/sh
# Stand-in for the DME engine's up.bat. SELVINIA runs it as the command "./DME/up.bat", quotes included; on
# Linux that names the file 'up.bat"' in the folder '".'/DME of its working directory, where the build copies
# this script beside the stand-in engine (dme_engine.c). It writes the uplink results of the model file
# ./DME/SNOL050b.fif to ./DME/UP/DMEUPLNK.*
mkdir -p ./DME/UP && exec "$(dirname "$0")/dme_engine" UP ./DME/SNOL050b.fif ./DME/UP/DMEUPLNK
