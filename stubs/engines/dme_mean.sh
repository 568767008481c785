#!/bin/sh
# Stand-in for the DME engine's mean.bat. SELVINIA runs it as the command "./DME/mean.bat", quotes included; on
# Linux that names the file 'mean.bat"' in the folder '".'/DME of its working directory, where the build copies
# this script beside the stand-in engine (dme_engine.c). It writes the mean of the uplink and downlink results
# of the model file ./DME/SNOL050b.fif to ./DME/MEAN/DMEMEAN.*
mkdir -p ./DME/MEAN && exec "$(dirname "$0")/dme_engine" MEAN ./DME/SNOL050b.fif ./DME/MEAN/DMEMEAN
