#!/bin/sh
# Stand-in for the DME engine's down.bat. SELVINIA runs it as the command "./DME/down.bat", quotes included; on
# Linux that names the file 'down.bat"' in the folder '".'/DME of its working directory, where the build copies
# this script beside the stand-in engine (dme_engine.c). It writes the downlink results of the model file
# ./DME/SNOL050b.fif to ./DME/DN/DMEDNLNK.*
mkdir -p ./DME/DN && exec "$(dirname "$0")/dme_engine" DN ./DME/SNOL050b.fif ./DME/DN/DMEDNLNK
