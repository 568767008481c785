/*
 * Stand-in for the VOR calculation engines VOR_Mod3_old (VOR_Mod3_old_64.dll, the "Ideal Point Source" traces)
 * and VOR_Mod3_new (VOR_Mod3_new_64.dll, the "Physical Alford Loop" traces), which SELVINIA calls through JNA
 * (selvinia.VORJNAEntryPoints: Native.loadLibrary("./VOR_Mod3_old_64") and ("./VOR_Mod3_new_64"), found on
 * Linux as lib./VOR_Mod3_old_64.so and lib./VOR_Mod3_new_64.so under the working directory). The engines
 * themselves cannot be had here. The build compiles this one file twice: plain for "old", with -DVOR_NEW_MODEL
 * for "new"; the two differ only in the name they write. This plain stand-in keeps the engines' file contract
 * and nothing of their physics:
 *
 *  - VORCalc_Start(prefix, workDir) reads workDir + prefix + ".dat" (the model the program wrote with
 *    NPPMVOR.toStringILSCalc()): its first line (frequency, VOR type, antenna height, counterpoise radius and
 *    height, position north and east, ground elevation, ground plane) and its active flight segments
 *    (type start-radial start-range start-altitude end-radial end-range end-altitude step [FIXED]). It walks
 *    each segment point by point, as the segment is laid out about the origin of the model's north/east
 *    coordinates (where the program's own check, NPPMVOR.checkForTerminatingErrors, puts it), with the VOR at
 *    its position north/east:
 *      orbital (1): from the start to the end radial, one point every step (degrees); range and altitude go
 *        linearly from their start to their end values; X is the radial (degrees);
 *      radial (2): along the start radial from the start to the end range, one point every step (nautical
 *        miles); the altitude goes linearly; X is the range on the radial (nautical miles);
 *      RNAV (3): the straight line from the start point to the end point, one point every step (nautical
 *        miles); the altitude goes linearly; X is the distance flown from the start point (nautical miles);
 *      fixed (1 ... FIXED): the circle of 60 ft radius about the fixed point that the program draws for it
 *        (FPVORFlight.generatePointsFixed), one point every step (degrees) from the start radial round to the
 *        end radial (start + 360); X is that angle (degrees).
 *    Each segment ends on its end value: a last step shorter than the step size is added when needed.
 *    For every point it writes:
 *      Brg Error (deg): the bearing of the point seen from the VOR minus the bearing of the point from the
 *        origin the segment is laid out about, within -180..180, clockwise positive. So a VOR at the origin
 *        shows no bearing error.
 *      Direct SS: the free-space field of the antenna relative to its field at 1 NM, i.e. 1 NM / the slant
 *        range from the antenna (at the VOR's position, the antenna height above the ground) to the point,
 *        whose altitude is taken above the VOR's ground.
 *      Reflct SS: 0 (no scatterer is taken into account).
 *      Total SS: the direct field plus that reflected field.
 *    It writes workDir + prefix + ".PRN" in the layout that
 *    selvinia.DataStructures.Traces.Results.SimulationResults.parsePRNFileData parses (the test header once,
 *    with the first segment's values, then each segment's header, point count, column titles and rows), and
 *    deletes an older .PRN of that name first, so that a failed run leaves none behind.
 *  - VORCalc_GetProgress reports 100 once Start has written the file.
 *  - VORCalc_Stop ends nothing (Start does all the work) and reports the run as complete.
 *
 * Left out (README.md says so too): the scatterers and every reflection (from the ground, the counterpoise and
 * the scatterer groups), so a "Physical Alford Loop" trace, which the program gets as the difference between a
 * run with and a run without scatterers, is 0 everywhere; the antennas themselves (Alford loop or ideal point
 * source, conventional or Doppler VOR, their patterns, the frequency and the ground plane); the counterpoise
 * and the ground elevation. Nothing is random and no result is fixed: every value follows from the model file.
 */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "common.h"

#ifdef VOR_NEW_MODEL
#define ENGINE "VOR_Mod3_new"
#else
#define ENGINE "VOR_Mod3_old"
#endif

#define NMI_FT 6076.11549
#define DEG (M_PI / 180.0)
#define FIX_RADIUS_FT 60.0

static int progress = 0;

typedef struct {
	int type;		/* 1 orbital, 2 radial, 3 RNAV, 4 fixed */
	int code;		/* the test type written to the .PRN: fixed is written as orbital */
	double v[8];	/* the segment line of the .dat: type startRad startRng startAlt endRad endRng endAlt step */
} segment;

/* one point: north, east, altitude (ft) and X */
typedef struct { double n, e, z, x; } point;

/* returns the next line of *p (without '\r' or '\n') and moves *p past it, or NULL at the end */
static char *nextLine(char **p)
{
	if (**p == 0) {
		return NULL;
	}
	char *l = *p;
	char *e = strchr(l, '\n');
	if (e == NULL) {
		*p = l + strlen(l);
	} else {
		*e = 0;
		*p = e + 1;
	}
	size_t n = strlen(l);
	if (n > 0 && l[n - 1] == '\r') {
		l[n - 1] = 0;
	}
	return l;
}

/* the positions t (0..1 along the segment) of one point every step over a span, ending on the span's end */
static int steps(double span, double step, double **t)
{
	span = fabs(span);
	int n = (int) floor(span / step + 1e-9);
	int last = span - n * step > 1e-9 * step;
	*t = malloc((n + 2) * sizeof(double));
	for (int k = 0; k <= n; k++) {
		(*t)[k] = span > 0 ? k * step / span : 0;
	}
	if (last) {
		(*t)[n + 1] = 1;
	}
	return n + 1 + last;
}

static double lerp(double a, double b, double t)
{
	return a + (b - a) * t;
}

/* the points of a segment; returns their number, or -1 when its step is not positive */
static int walk(const segment *s, point **out)
{
	const double *v = s->v;
	double startRad = v[1], startRng = v[2], startAlt = v[3], endRad = v[4], endRng = v[5], endAlt = v[6];
	double step = v[7];
	if (!(step > 0)) {
		return -1;
	}
	double *t;
	int n;
	if (s->type == 2) {
		n = steps(endRng - startRng, step, &t);
	} else if (s->type == 3) {
		double dn = endRng * cos(endRad * DEG) - startRng * cos(startRad * DEG);
		double de = endRng * sin(endRad * DEG) - startRng * sin(startRad * DEG);
		n = steps(sqrt(dn * dn + de * de), step, &t);
	} else {
		n = steps(endRad - startRad, step, &t);
	}
	point *p = malloc(n * sizeof(point));
	for (int k = 0; k < n; k++) {
		double rad = lerp(startRad, endRad, t[k]);
		double rng = lerp(startRng, endRng, t[k]);
		p[k].z = lerp(startAlt, endAlt, t[k]);
		if (s->type == 2) {
			p[k].n = rng * NMI_FT * cos(startRad * DEG);
			p[k].e = rng * NMI_FT * sin(startRad * DEG);
			p[k].x = rng;
		} else if (s->type == 3) {
			double n0 = startRng * cos(startRad * DEG), e0 = startRng * sin(startRad * DEG);
			double n1 = endRng * cos(endRad * DEG), e1 = endRng * sin(endRad * DEG);
			p[k].n = lerp(n0, n1, t[k]) * NMI_FT;
			p[k].e = lerp(e0, e1, t[k]) * NMI_FT;
			p[k].x = t[k] * sqrt((n1 - n0) * (n1 - n0) + (e1 - e0) * (e1 - e0));
		} else if (s->type == 4) {
			p[k].n = startRng * NMI_FT * cos(startRad * DEG) + FIX_RADIUS_FT * cos(rad * DEG);
			p[k].e = startRng * NMI_FT * sin(startRad * DEG) + FIX_RADIUS_FT * sin(rad * DEG);
			p[k].z = startAlt;
			p[k].x = rad;
		} else {
			p[k].n = rng * NMI_FT * cos(rad * DEG);
			p[k].e = rng * NMI_FT * sin(rad * DEG);
			p[k].x = rad;
		}
	}
	free(t);
	*out = p;
	return n;
}

int VORCalc_Start(const char *prefix, const char *workDir)
{
	progress = 0;
	char datName[4096], prnName[4096];
	size_t dl = strlen(workDir);
	const char *sep = (dl > 0 && workDir[dl - 1] != '/') ? "/" : "";
	snprintf(datName, sizeof datName, "%s%s%s.dat", workDir, sep, prefix);
	snprintf(prnName, sizeof prnName, "%s%s%s.PRN", workDir, sep, prefix);
	remove(prnName);

	char *s = readFile(datName);
	if (s == NULL) {
		fprintf(stderr, ENGINE " stand-in: cannot read %s\n", datName);
		progress = 100;
		return 1;
	}
	char *p = s;
	char *first = nextLine(&p);
	char *countLine = nextLine(&p);
	double facility[8];
	int count = 0;
	if (first == NULL || countLine == NULL
			|| sscanf(first, "%lf %lf %lf %lf %lf %lf %lf %lf", &facility[0], &facility[1], &facility[2],
					&facility[3], &facility[4], &facility[5], &facility[6], &facility[7]) != 8
			|| sscanf(countLine, "%d", &count) != 1 || count < 1) {
		fprintf(stderr, ENGINE " stand-in: %s has no VOR line or no active flight segment\n", datName);
		free(s);
		progress = 100;
		return 2;
	}
	double antHtFt = facility[2], posNorthFt = facility[5], posEastFt = facility[6];

	segment *seg = malloc(count * sizeof(segment));
	for (int i = 0; i < count; i++) {
		char *l = nextLine(&p);
		char fixed[16] = "";
		segment *g = &seg[i];
		if (l == NULL || sscanf(l, "%lf %lf %lf %lf %lf %lf %lf %lf %15s", &g->v[0], &g->v[1], &g->v[2], &g->v[3],
				&g->v[4], &g->v[5], &g->v[6], &g->v[7], fixed) < 8 || g->v[0] < 1 || g->v[0] > 3) {
			fprintf(stderr, ENGINE " stand-in: flight segment %d of %s not understood\n", i + 1, datName);
			free(seg);
			free(s);
			progress = 100;
			return 2;
		}
		g->code = (int) g->v[0];
		g->type = strcmp(fixed, "FIXED") == 0 ? 4 : g->code;
	}
	free(s);

	FILE *f = fopen(prnName, "w");
	if (f == NULL) {
		fprintf(stderr, ENGINE " stand-in: cannot write %s\n", prnName);
		free(seg);
		progress = 100;
		return 3;
	}
	fprintf(f, " " ENGINE " stand-in output\n");
	fprintf(f, " Data File: %s\n", datName);
	fprintf(f, "\" Test Type\"; \" St Radial\"; \"  St DME  \"; \" St Alt Ft\"; \"End Radial\"; \" End DME  \"; "
			"\"End Alt Ft\"; \"      Step\"\n");
	fprintf(f, "%10d; %10.2f; %10.2f; %10.2f; %10.2f; %10.2f; %10.2f; %10.2f\n", seg[0].code, seg[0].v[1],
			seg[0].v[2], seg[0].v[3], seg[0].v[4], seg[0].v[5], seg[0].v[6], seg[0].v[7]);
	int err = 0;
	for (int i = 0; i < count && err == 0; i++) {
		point *pt;
		int n = walk(&seg[i], &pt);
		if (n < 0) {
			fprintf(stderr, ENGINE " stand-in: flight segment %d of %s has no positive step\n", i + 1, datName);
			err = 2;
			break;
		}
		fprintf(f, "\"   Segment\"; \" Test Type\"; \"   Obs Pts\"\n");
		fprintf(f, "%10d; %10d; %10d\n", i + 1, seg[i].code, n);
		fprintf(f, "\"%10s\"; \" Brg Error\"; \" Direct SS\"; \" Reflct SS\"; \"  Total SS\"\n",
				seg[i].code == 1 ? "Azimuth" : "Distance");
		for (int k = 0; k < n; k++) {
			double dn = pt[k].n - posNorthFt, de = pt[k].e - posEastFt, dz = pt[k].z - antHtFt;
			double seen = atan2(de, dn) / DEG;
			double nominal = atan2(pt[k].e, pt[k].n) / DEG;
			double direct = NMI_FT / sqrt(dn * dn + de * de + dz * dz);
			double reflected = 0;
			fprintf(f, "%12.5f; %12.6f; %14.6e; %14.6e; %14.6e\n", pt[k].x, wrapDeg(seen - nominal), direct,
					reflected, direct + reflected);
		}
		free(pt);
	}
	fclose(f);
	free(seg);
	if (err != 0) {
		remove(prnName);
	}
	progress = 100;
	return err;
}

void VORCalc_Stop(void)
{
	progress = 100;
}

int VORCalc_GetProgress(int *pct)
{
	*pct = progress;
	return 0;
}
