#!/bin/sh
# Stand-in for the DME engine's veryclean.bat. SELVINIA runs it as the command "./DME/veryclean.bat", quotes
# included; on Linux that names the file 'veryclean.bat"' in the folder '".'/DME of its working directory, where
# the build copies this script. It removes the results of the last run.
rm -rf ./DME/UP ./DME/DN ./DME/MEAN
