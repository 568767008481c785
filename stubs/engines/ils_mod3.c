/*
 * Stand-in for the ILS calculation engine ILS_Mod3 (ILS_Mod3_64.dll), which SELVINIA calls through JNA
 * (selvinia.ILSJNAEntryPoints: Native.loadLibrary("./ILS_Mod3_64"), found on Linux as lib./ILS_Mod3_64.so
 * under the working directory). The engine itself cannot be had here. This plain stand-in keeps its file
 * contract and nothing of its physics:
 *
 *  - ILSCalc_Start(prefix, workDir, ...) reads workDir + prefix + ".dat" (the model the program wrote with
 *    NPPM.toStringILSCalc()), makes the flight points of its flight profile (A = ILS 3, B = ILS 2,
 *    D = ILS 1, U = user-defined flight file) the way the program's own FlightParameters.generatePoints does,
 *    and computes for each trace of the PS section one value per point from that point's geometry:
 *      CDI Digital / CDI Analog (uA): -150 uA * angle / (course width / 2), where the angle is, for a
 *        localizer, the azimuth of the point seen from the course array off the course line (array rotation,
 *        reversed for a back course; counter-clockwise positive) and, for a glideslope, the elevation of the
 *        point seen from the course array minus the glide path angle (AAGlideslopeGlidePathAngleDeg). So the
 *        150 Hz side is positive: clockwise of the course, or below the glide path, as the program's
 *        tolerance code reads the traces (SimulationResults.PatternD, PatternB). A course width of 0 takes
 *        the program's default (localizer: 2 atan(350 ft / distance to threshold) within 3..6 deg;
 *        glideslope: 0.7 deg).
 *      CSB Sig Str / SBO Sig Str (dB): 20 log10(1 NM / range), the free-space fall of the field with the
 *        range from the course array (0 dB at 1 NM).
 *      Flag (uA): 250 uA times the field relative to 1 NM, at most 250 uA.
 *  - ILSCalc_GetProgress reports 100 once Start has computed every point.
 *  - ILSPost(dir) reads dir + "/ilspost.tmp" (path, prefix, prefix) and writes path + prefix + ".PTS" in the
 *    layout that selvinia.DataStructures.Traces.Results.SimulationResults parses; X is the distance from the
 *    threshold in feet for ILS 3, the elevation angle for ILS 2, the azimuth for ILS 1 and the profile's
 *    domain variable for a user-defined flight.
 *
 * Left out (README.md says so too): scatterers, ground reflections, the antenna array's elements and element
 * pattern, the clearance array and capture effect, modulation balance and SBO phase, receiver filters and the
 * field switch. Nothing is random and no result is fixed: every value follows from the model file.
 */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "common.h"

#define MAX_TRACES 4
#define NMI_FT 6076.11549
#define DEG (M_PI / 180.0)

typedef struct { double x, y, z; } vec3;

static int progress = 0;
static int npts = 0;
static int ntraces = 0;
static double *xs = NULL;
static double *ys[MAX_TRACES];
static int outCode[MAX_TRACES];
static double crsWidth[MAX_TRACES];
static const char *domainUnit = "feet";
static char datFile[4096];
static char resultPath[4096];
static char resultPrefix[1024];

/* flight points of the profile and, for each, the value written in the X column */
static vec3 *pts = NULL;
static double *dom = NULL;
static int cap = 0;

static void addPoint(vec3 p, double x)
{
	if (npts == cap) {
		cap = cap ? 2 * cap : 1024;
		pts = realloc(pts, cap * sizeof(vec3));
		dom = realloc(dom, cap * sizeof(double));
	}
	pts[npts] = p;
	dom[npts] = x;
	npts++;
}

/* splits s into lines in place, dropping '\r'; returns the number of lines */
static int splitLines(char *s, char ***lines)
{
	int n = 0, c = 64;
	char **l = malloc(c * sizeof(char *));
	char *p = s;
	while (*p) {
		if (n == c) {
			c *= 2;
			l = realloc(l, c * sizeof(char *));
		}
		l[n++] = p;
		char *e = strchr(p, '\n');
		if (e == NULL) {
			break;
		}
		*e = 0;
		if (e > p && e[-1] == '\r') {
			e[-1] = 0;
		}
		p = e + 1;
	}
	*lines = l;
	return n;
}

static int startsWith(const char *s, const char *t)
{
	return strncmp(s, t, strlen(t)) == 0;
}

/* the polyline through ctrl[0..n-1], one point every incFt along each segment and the last control point,
 * as FPUserDefinedApproach.generateCartesianPoints makes it */
static void polyline(vec3 *ctrl, int n, double incFt, vec3 *out, int *count, int max)
{
	*count = 0;
	for (int i = 0; i < n - 1; i++) {
		vec3 a = ctrl[i], b = ctrl[i + 1];
		double dx = b.x - a.x, dy = b.y - a.y, dz = b.z - a.z;
		double len = sqrt(dx * dx + dy * dy + dz * dz);
		double steps = len / incFt;
		int numSteps = (isinf(steps) || isnan(steps)) ? 0 : (int) steps;
		for (int j = 0; j <= numSteps && *count < max; j++) {
			double t = len > 0 ? incFt * j / len : 0;
			vec3 p = { a.x + dx * t, a.y + dy * t, a.z + dz * t };
			out[(*count)++] = p;
		}
		if (i == n - 2 && *count < max) {
			out[(*count)++] = b;
		}
	}
}

static int pointsILS3(char **tok, double originX, double offsetFt, int loc)
{
	double start = atof(tok[0]), stop = atof(tok[1]), inc = atof(tok[2]), az = atof(tok[3]) * DEG;
	double elev = atof(tok[4]) * DEG, altThr = atof(tok[6]), minAlt = atof(tok[7]);
	vec3 ctrl[4];
	int n = 0;
	ctrl[n++] = (vec3) { start, 0, start * tan(elev) + altThr };
	ctrl[n++] = (vec3) { 0, 0, altThr };
	double cx = -(altThr - minAlt) / tan(elev);
	if (!(cx < stop)) {
		ctrl[n++] = (vec3) { cx, 0, minAlt };
		ctrl[n++] = (vec3) { stop, 0, minAlt };
	}
	double len = 0;
	for (int i = 0; i < n - 1; i++) {
		len += sqrt(pow(ctrl[i + 1].x - ctrl[i].x, 2) + pow(ctrl[i + 1].z - ctrl[i].z, 2));
	}
	int max = (int) (len / inc) + 2 * n + 2;
	vec3 *p = malloc(max * sizeof(vec3));
	int count;
	polyline(ctrl, n, inc, p, &count, max);
	for (int i = 0; i < count; i++) {
		/* rotate by the azimuth about the course array's x, then shift a localizer path by its offset */
		double rx = p[i].x - originX;
		vec3 q = { originX + rx * cos(az) - p[i].y * sin(az), rx * sin(az) + p[i].y * cos(az), p[i].z };
		if (loc) {
			q.y += offsetFt;
		}
		addPoint(q, p[i].x);
	}
	free(p);
	return 0;
}

static int pointsILS2(char **tok, double originX, double offsetFt, int loc)
{
	double es = atof(tok[0]) * DEG, ee = atof(tok[1]) * DEG, step = atof(tok[2]), az = atof(tok[3]) * DEG;
	double alt = atof(tok[4]);
	double ms = alt / tan(es), me = alt / tan(ee);
	vec3 ctrl[2] = { { ms * cos(az), ms * sin(az), alt }, { me * cos(az), me * sin(az), alt } };
	int max = (int) (fabs(ms - me) / step) + 4;
	vec3 *p = malloc(max * sizeof(vec3));
	int count;
	polyline(ctrl, 2, step, p, &count, max);
	for (int i = 0; i < count; i++) {
		double range = sqrt(p[i].x * p[i].x + p[i].y * p[i].y);
		vec3 q = { p[i].x + originX, p[i].y + (loc ? offsetFt : 0), p[i].z };
		addPoint(q, atan2(p[i].z, range) / DEG);
	}
	free(p);
	return 0;
}

static int pointsILS1(char **tok, double originX, double offsetFt)
{
	double azs = atof(tok[0]), aze = atof(tok[1]), inc = atof(tok[2]), range = atof(tok[3]);
	double alt = atof(tok[4]);
	double sweep = aze - azs;
	int steps = (int) (fabs(sweep) / inc);
	double dir = sweep < 0 ? -1 : 1;
	for (int j = 0; j <= steps + 1; j++) {
		double a = j <= steps ? azs + dir * inc * j : aze;
		vec3 q = { originX + range * cos(a * DEG), offsetFt + range * sin(a * DEG), alt };
		addPoint(q, a);
	}
	return 0;
}

/* user-defined flight file: "N cd" then N lines "x y z vx vy vz"; c = 0 Cartesian, 1 spherical,
 * 2 cylindrical, d = which coordinate is the domain */
static int pointsUser(const char *fltName, vec3 facility)
{
	char *s = readFile(fltName);
	if (s == NULL) {
		return 2;
	}
	char *p = s;
	long n = strtol(p, &p, 10);
	long cd = strtol(p, &p, 10);
	int coord = (int) (cd / 10), var = (int) (cd % 10);
	domainUnit = "feet";
	if ((coord == 1 && var != 0) || (coord == 2 && var == 1)) {
		domainUnit = "degrees";
	}
	for (long i = 0; i < n; i++) {
		vec3 q;
		q.x = strtod(p, &p);
		q.y = strtod(p, &p);
		q.z = strtod(p, &p);
		strtod(p, &p);
		strtod(p, &p);
		strtod(p, &p);
		double dx = q.x - facility.x, dy = q.y - facility.y, dz = q.z - facility.z;
		double x;
		if (coord == 0) {
			x = var == 0 ? q.x : var == 1 ? q.y : q.z;
		} else if (coord == 1) {
			x = var == 0 ? sqrt(dx * dx + dy * dy + dz * dz)
				: var == 1 ? atan2(dz, sqrt(dx * dx + dy * dy)) / DEG : atan2(dy, dx) / DEG;
		} else {
			x = var == 0 ? sqrt(dx * dx + dy * dy) : var == 1 ? atan2(dy, dx) / DEG : q.z;
		}
		addPoint(q, x);
	}
	free(s);
	return 0;
}

/* returns the whitespace-separated tokens of line into tok (at most max) */
static int tokens(char *line, char **tok, int max)
{
	int n = 0;
	for (char *t = strtok(line, " \t"); t != NULL && n < max; t = strtok(NULL, " \t")) {
		tok[n++] = t;
	}
	return n;
}

int ILSCalc_Start(const char *prefix, const char *workDir, const char *startupDir, signed char flags)
{
	(void) startupDir;
	(void) flags;
	progress = 0;
	npts = 0;
	ntraces = 0;
	resultPrefix[0] = 0;
	domainUnit = "feet";

	size_t dl = strlen(workDir);
	snprintf(datFile, sizeof datFile, "%s%s%s.dat", workDir, (dl > 0 && workDir[dl - 1] != '/') ? "/" : "", prefix);
	char *s = readFile(datFile);
	if (s == NULL) {
		fprintf(stderr, "ILS_Mod3 stand-in: cannot read %s\n", datFile);
		return 1;
	}
	char **l;
	int nl = splitLines(s, &l);

	int loc = nl > 1 && strstr(l[1], "loc") != NULL;
	int co = -1, fp = -1, ps = -1;
	double gpaDeg = 3.0;
	int haveGpa = 0;
	for (int i = 0; i < nl; i++) {
		if (co < 0 && startsWith(l[i], "CO ")) {
			co = i;
		} else if (fp < 0 && startsWith(l[i], "FP Flight Profile")) {
			fp = i;
		} else if (ps < 0 && startsWith(l[i], "PS ")) {
			ps = i;
		} else if (startsWith(l[i], "AAGlideslopeGlidePathAngleDeg=")) {
			gpaDeg = atof(strchr(l[i], '=') + 1);
			haveGpa = 1;
		}
	}
	if (co < 0 || fp < 0 || ps < 0 || co + 2 >= nl || fp + 4 >= nl || (!loc && !haveGpa)) {
		fprintf(stderr, "ILS_Mod3 stand-in: %s lacks its CO, FP or PS section\n", datFile);
		free(l);
		free(s);
		return 2;
	}

	/* course array: originX offset height rotation */
	char *tok[16];
	tokens(l[co + 2], tok, 16);
	vec3 facility = { atof(tok[0]), atof(tok[1]), atof(tok[2]) };
	double arrayRotDeg = atof(tok[3]);

	/* flight profile */
	char *ftok[16];
	tokens(l[fp + 1], ftok, 16);
	char type = ftok[0][0];
	int back = strcmp(ftok[3], "back") == 0;
	tokens(l[fp + 2], ftok, 16);
	double originX = atof(ftok[1]), offsetFt = atof(ftok[2]);
	int err = 0;
	if (type == 'U') {
		char *path = l[fp + 3] + strspn(l[fp + 3], " \t");
		err = pointsUser(path, facility);
	} else {
		int n = tokens(l[fp + 3], ftok, 16);
		if (type == 'A' && n >= 8) {
			err = pointsILS3(ftok, originX, offsetFt, loc);
		} else if (type == 'B' && n >= 5) {
			domainUnit = "degrees";
			err = pointsILS2(ftok, originX, offsetFt, loc);
		} else if (type == 'D' && n >= 5) {
			domainUnit = "degrees";
			err = pointsILS1(ftok, originX, offsetFt);
		} else {
			err = 2;
		}
	}

	/* traces: after the 4 title lines and 3 numeric lines of PS, 4 lines each up to OP */
	for (int i = ps + 8; i + 3 < nl && ntraces < MAX_TRACES && !startsWith(l[i], "OP"); i += 4) {
		int a, b, field, filter, out, array;
		if (sscanf(l[i + 1], "%d %d %d %d %d %d", &a, &b, &field, &filter, &out, &array) != 6) {
			break;
		}
		outCode[ntraces] = out;
		crsWidth[ntraces] = atof(l[i + 2]);
		if (crsWidth[ntraces] == 0) {
			crsWidth[ntraces] = loc ? fmin(6.0, fmax(3.0, 2 * atan2(350, -originX) / DEG)) : 0.7;
		}
		ntraces++;
	}
	free(l);
	free(s);
	if (err != 0) {
		fprintf(stderr, "ILS_Mod3 stand-in: flight profile of %s not understood\n", datFile);
		return err;
	}

	xs = realloc(xs, (npts > 0 ? npts : 1) * sizeof(double));
	for (int t = 0; t < ntraces; t++) {
		ys[t] = realloc(ys[t], (npts > 0 ? npts : 1) * sizeof(double));
	}
	double courseDeg = arrayRotDeg + (back ? 180 : 0);
	for (int k = 0; k < npts; k++) {
		double dx = pts[k].x - facility.x, dy = pts[k].y - facility.y, dz = pts[k].z - facility.z;
		double horiz = sqrt(dx * dx + dy * dy);
		double range = sqrt(horiz * horiz + dz * dz);
		double angle = loc ? wrapDeg(atan2(dy, dx) / DEG - courseDeg) : atan2(dz, horiz) / DEG - gpaDeg;
		double field = NMI_FT / range;
		xs[k] = dom[k];
		for (int t = 0; t < ntraces; t++) {
			if (outCode[t] == 0 || outCode[t] == 1) {
				ys[t][k] = -150.0 * angle / (crsWidth[t] / 2);
			} else if (outCode[t] == 2) {
				ys[t][k] = fmin(250.0, 250.0 * field);
			} else {
				ys[t][k] = 20 * log10(field);
			}
		}
	}
	snprintf(resultPath, sizeof resultPath, "%s", workDir);
	snprintf(resultPrefix, sizeof resultPrefix, "%s", prefix);
	progress = 100;
	return 0;
}

void ILSCalc_Stop(void)
{
	progress = 100;
}

int ILSCalc_GetProgress(int *pct)
{
	*pct = progress;
	return 0;
}

int ILSPost(const char *toDir)
{
	char name[4096];
	snprintf(name, sizeof name, "%s/ilspost.tmp", toDir);
	char *s = readFile(name);
	if (s == NULL) {
		fprintf(stderr, "ILS_Mod3 stand-in: cannot read %s\n", name);
		return 4;
	}
	char **l;
	int nl = splitLines(s, &l);
	if (nl < 3 || resultPrefix[0] == 0 || strcmp(l[0], resultPath) != 0 || strcmp(l[1], resultPrefix) != 0) {
		fprintf(stderr, "ILS_Mod3 stand-in: %s does not name the last calculation\n", name);
		free(l);
		free(s);
		return 4;
	}
	char ptsName[4096];
	snprintf(ptsName, sizeof ptsName, "%s%s.PTS", l[0], l[2]);
	free(l);
	free(s);

	FILE *f = fopen(ptsName, "w");
	if (f == NULL) {
		fprintf(stderr, "ILS_Mod3 stand-in: cannot write %s\n", ptsName);
		return 4;
	}
	fprintf(f, " ILS_Mod3 stand-in output\n");
	fprintf(f, " Data File:   %s\n", datFile);
	fprintf(f, " Output File: %s\n", ptsName);
	fprintf(f, " Flight Points: %6d\n", npts);
	fprintf(f, " Traces: %6d\n", ntraces);
	fprintf(f, " Tr  Crs Wid  Mod Bal  SBO Phs  Clr/Crs  Cpt Ang\n");
	for (int t = 0; t < ntraces; t++) {
		fprintf(f, " %2d %8.3f %8.3f %8.3f %8.3f %8.3f\n", t + 1, crsWidth[t], 0.0, 0.0, 0.0, 0.0);
	}
	fprintf(f, "           X");
	for (int t = 0; t < ntraces; t++) {
		fprintf(f, "     Trace %d", t + 1);
	}
	fprintf(f, "\n %11s", strcmp(domainUnit, "feet") == 0 ? "(feet)" : "(degrees)");
	for (int t = 0; t < ntraces; t++) {
		fprintf(f, " %11s", outCode[t] <= 2 ? "(uA)" : "(dB)");
	}
	fprintf(f, "\n -----------");
	for (int t = 0; t < ntraces; t++) {
		fprintf(f, " -----------");
	}
	fprintf(f, "\n");
	for (int k = 0; k < npts; k++) {
		fprintf(f, " %11.3f", xs[k]);
		for (int t = 0; t < ntraces; t++) {
			fprintf(f, " %11.4f", ys[t][k]);
		}
		fprintf(f, "\n");
	}
	fclose(f);
	return 0;
}
