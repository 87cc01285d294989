#!/bin/sh
# Stands in for gmetric in GmetricReportTest: appends its arguments, after the first, to the file named first.
out=$1
shift
echo "$*" >> "$out"
