/*
 * Stand-in for the DME engine, which SELVINIA runs through its scripts ./DME/veryclean.bat, up.bat, down.bat
 * and mean.bat (selvinia.DataStructures.NPPMDME.processCalculationInstance) after copying the model file to
 * ./DME/SNOL050b.fif. The engine itself cannot be had here. The scripts' stand-ins (stubs/engines/dme_*.sh,
 * which the build copies to where the program's quoted commands lead on Linux) call this program as
 *
 *     dme_engine UP|DN|MEAN <model .fif> <output prefix>
 *
 * It reads the antenna position (SECTION 1D, DME/P), the link frequencies, the ground's dielectric constant
 * and roughness height (SECTION 2) and the flight path (SECTION 12), flies the path one INCREMENT at a time
 * (VELOCITY x DATA RATE) and writes, one "x y" line per point as selvinia.DataStructures.GraphPTS.DMEParser
 * reads them:
 *
 *  - prefix.STA  static error (ft): the slant range from the antenna minus the distance over the ground, the
 *                error of reading the DME's slant range as a ground distance;
 *  - prefix.DYN  dynamic error (ft): the same for the reading the interrogator holds at the point, the slant
 *                range measured one data interval (one point) earlier;
 *  - prefix.PFE  path following error (ft): the dynamic error through a single-pole low pass of 1.5 rad/s
 *                (the DME/P path following error band) sampled at the DATA RATE;
 *  - prefix.CMN  control motion noise (ft): the dynamic error less its path following error;
 *  - prefix.MD   multipath to direct ratio (dB) of the specular ground reflection: the ground's Fresnel
 *                coefficient (vertical polarisation) at the grazing angle, times the roughness factor
 *                exp(-2 (2 pi h sin(grazing) / wavelength)^2), times direct / reflected path length;
 *  - prefix.SA   time delay (s) of that reflection after the direct signal.
 *
 * UP uses the uplink frequency, DN the downlink one, MEAN the mean of the two links' values.
 * X is the azimuth from the antenna in degrees for an ORBIT (RADIUS and ELEV about the antenna, from
 * lowAzimuthDeg to highAzimuthDeg of the model's <FPDME> map), the distance from the antenna in NM for a
 * RADIAL (ANGLE, SDIST to EDIST, ELEV) and the distance from the threshold along the runway in NM for a
 * STRAIGHT path (from the final approach fix on the MGPA glide path down to the DATUM, as the program's
 * FPDMEFlightStraight flies it). The engine's x runs from the runway's far end: the threshold is at LENGTH.
 *
 * Left out (README.md says so too): scatterers (buildings, aircraft, ground plates, shadowing), the pulse
 * shapes and receiver settings, the antenna pattern, any effect of the ground reflection on the range, and
 * user-defined (DISTANCE, SEGMENTED, MEASURED) flight paths, for which it writes nothing.
 */
#include <complex.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "common.h"

#define NMI_FT 6076.11549
#define DEG (M_PI / 180.0)
#define C_FT_PER_S 983571056.4

typedef struct { double x, y, z; } vec3;

static char *fif;
static vec3 ant;
static double length, rate, eps[2], rough;

static vec3 *pts = NULL;
static vec3 *before = NULL;
static double *dom = NULL;
static int npts = 0;

/* reads up to n numbers after the first occurrence of key */
static void values(const char *key, double *v, int n)
{
	char *p = strstr(fif, key);
	if (p == NULL) {
		return;
	}
	p += strlen(key);
	for (int i = 0; i < n; i++) {
		char *end;
		v[i] = strtod(p, &end);
		if (end == p) {
			return;
		}
		p = end;
	}
}

static double value(const char *key)
{
	double v = NAN;
	values(key, &v, 1);
	return v;
}

/* adds the point p, where the aircraft was one increment (one data interval) earlier at q, with X = x */
static void addPoint(vec3 p, vec3 q, double x)
{
	pts = realloc(pts, (npts + 1) * sizeof(vec3));
	before = realloc(before, (npts + 1) * sizeof(vec3));
	dom = realloc(dom, (npts + 1) * sizeof(double));
	pts[npts] = p;
	before[npts] = q;
	dom[npts] = x;
	npts++;
}

/* points every inc ft from a to b; X is the distance from the antenna (radial) or from the threshold, in NM */
static void line(vec3 a, vec3 b, double inc, int radial)
{
	double len = sqrt((b.x - a.x) * (b.x - a.x) + (b.y - a.y) * (b.y - a.y) + (b.z - a.z) * (b.z - a.z));
	int n = (int) floor(len / inc + 1e-9) + 1;
	double back = n > 1 ? inc / len : 0;
	for (int i = 0; i < n; i++) {
		double t = i * back;
		vec3 p = { a.x + t * (b.x - a.x), a.y + t * (b.y - a.y), a.z + t * (b.z - a.z) };
		vec3 q = { p.x - back * (b.x - a.x), p.y - back * (b.y - a.y), p.z - back * (b.z - a.z) };
		addPoint(p, q, radial ? hypot(p.x - ant.x, p.y - ant.y) / NMI_FT : (p.x - length) / NMI_FT);
	}
}

/* the six results of one link at frequency freqMhz, each npts long */
static void compute(double freqMhz, double *r[6])
{
	double lambda = C_FT_PER_S / (freqMhz * 1e6);
	double a = 1 - exp(-1.5 * rate);
	double complex e = eps[0] - I * eps[1];
	for (int i = 0; i < npts; i++) {
		vec3 p = pts[i], q = before[i];
		double ground = hypot(p.x - ant.x, p.y - ant.y);
		double slant = sqrt(ground * ground + (p.z - ant.z) * (p.z - ant.z));
		double reflected = sqrt(ground * ground + (p.z + ant.z) * (p.z + ant.z));
		double psi = atan2(p.z + ant.z, ground);
		double complex root = csqrt(e - cos(psi) * cos(psi));
		double complex gamma = (e * sin(psi) - root) / (e * sin(psi) + root);
		double k = 2 * M_PI * rough * sin(psi) / lambda;

		r[0][i] = slant - ground;
		r[1][i] = sqrt((q.x - ant.x) * (q.x - ant.x) + (q.y - ant.y) * (q.y - ant.y) + (q.z - ant.z) * (q.z - ant.z)) - ground;
		r[2][i] = i == 0 ? r[1][i] : r[2][i - 1] + a * (r[1][i] - r[2][i - 1]);
		r[3][i] = r[1][i] - r[2][i];
		r[4][i] = 20 * log10(cabs(gamma) * exp(-2 * k * k) * slant / reflected);
		r[5][i] = (reflected - slant) / C_FT_PER_S;
	}
}

int main(int argc, char **argv)
{
	static const char *suffix[6] = { ".STA", ".DYN", ".PFE", ".CMN", ".MD", ".SA" };
	if (argc != 4) {
		fprintf(stderr, "usage: dme_engine UP|DN|MEAN <model .fif> <output prefix>\n");
		return 2;
	}
	fif = readFile(argv[2]);
	if (fif == NULL) {
		fprintf(stderr, "dme_engine: cannot read %s\n", argv[2]);
		return 1;
	}
	double pos[3] = { 0, 0, 0 };
	values("DME/P    :", pos, 3);
	ant = (vec3) { pos[0], pos[1], pos[2] };
	length = value("LENGTH  :");
	rate = value("DATA RATE:");
	values("DIELECTRIC CONSTANT :", eps, 2);
	rough = value("ROUGHNESS HEIGHT    :");
	double inc = value("INCREMENT:");
	char type[32] = "";
	char *t = strstr(fif, "TYPE     :");
	if (t != NULL) {
		sscanf(t + strlen("TYPE     :"), "%31s", type);
	}

	if (strcmp(type, "ORBIT") == 0) {
		double r = value("RADIUS:") * NMI_FT, elev = value("ELEV  :");
		double lo = value("lowAzimuthDeg="), hi = value("highAzimuthDeg=");
		double step = inc / r / DEG;
		int n = (int) floor(fabs(hi - lo) / step + 1e-9) + 1;
		for (int i = 0; i < n; i++) {
			double az = lo + (hi < lo ? -i : i) * step, azBefore = az - (hi < lo ? -step : step);
			vec3 p = { ant.x + r * cos(az * DEG), ant.y + r * sin(az * DEG), elev };
			vec3 q = { ant.x + r * cos(azBefore * DEG), ant.y + r * sin(azBefore * DEG), elev };
			addPoint(p, q, az);
		}
	} else if (strcmp(type, "RADIAL") == 0) {
		double az = value("ANGLE:") * DEG, elev = value("ELEV :");
		double s = value("SDIST:") * NMI_FT, e = value("EDIST:") * NMI_FT;
		vec3 a = { ant.x + s * cos(az), ant.y + s * sin(az), elev };
		vec3 b = { ant.x + e * cos(az), ant.y + e * sin(az), elev };
		line(a, b, inc, 1);
	} else if (strcmp(type, "STRAIGHT") == 0) {
		double faf = value("FAF      :") * NMI_FT;
		double datum[3] = { 0, 0, 0 };
		values("DATUM    :", datum, 3);
		vec3 a = { length + faf, 0, faf * tan(value("MGPA    :") * DEG) };
		vec3 b = { datum[0], datum[1], datum[2] };
		line(a, b, inc, 0);
	} else {
		fprintf(stderr, "dme_engine: the stand-in does not fly %s flight paths\n", type);
		return 1;
	}

	double *r[6], *down[6];
	for (int j = 0; j < 6; j++) {
		r[j] = malloc(npts * sizeof(double));
		down[j] = malloc(npts * sizeof(double));
	}
	if (strcmp(argv[1], "DN") == 0) {
		compute(value("DOWNLINK :"), r);
	} else {
		compute(value("UPLINK   :"), r);
	}
	if (strcmp(argv[1], "MEAN") == 0) {
		compute(value("DOWNLINK :"), down);
		for (int j = 0; j < 6; j++) {
			for (int i = 0; i < npts; i++) {
				r[j][i] = (r[j][i] + down[j][i]) / 2;
			}
		}
	}

	for (int j = 0; j < 6; j++) {
		char name[4096];
		snprintf(name, sizeof name, "%s%s", argv[3], suffix[j]);
		FILE *f = fopen(name, "w");
		if (f == NULL) {
			fprintf(stderr, "dme_engine: cannot write %s\n", name);
			return 1;
		}
		for (int i = 0; i < npts; i++) {
			fprintf(f, "%.6f %.9g\n", dom[i], r[j][i]);
		}
		fclose(f);
	}
	return 0;
}
