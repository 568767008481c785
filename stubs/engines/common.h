/*
 * Shared by the engine stand-ins of this folder (ils_mod3.c, vor_mod3.c, dme_engine.c): the reading of the
 * input file the program wrote, and the wrapping of angles. Each stand-in compiles only what it uses.
 */
#include <stdio.h>
#include <stdlib.h>

/* returns the contents of the file as a string the caller frees, or NULL if it cannot be read */
static inline char *readFile(const char *name)
{
	FILE *f = fopen(name, "rb");
	if (f == NULL) {
		return NULL;
	}
	fseek(f, 0, SEEK_END);
	long n = ftell(f);
	fseek(f, 0, SEEK_SET);
	char *s = malloc(n + 1);
	n = (long) fread(s, 1, n, f);
	s[n] = 0;
	fclose(f);
	return s;
}

/* returns the angle a (degrees) within -180..180 */
static inline double wrapDeg(double a)
{
	while (a > 180) {
		a -= 360;
	}
	while (a <= -180) {
		a += 360;
	}
	return a;
}
