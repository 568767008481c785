/*
 * Static lookup of a single localizer alignment tolerance value, chosen by approach category and
 * inspection code. getTolerence sends CodeC and CodeP to separate tables.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;

public class TolerencesAlignmentLocalizer {
    public enum InspectionCode {
        CodeP,
        CodeC,
        Num_Codes
    }
    /**
     * Num_Codes or a null code matches neither branch and yields 0.
     */
    public static double getTolerence(ZoneRangeCalculator.Category category, InspectionCode code) {
        if (code == InspectionCode.CodeC) return CodeC(category);
        else if (code == InspectionCode.CodeP) return CodeP(category);
        return 0;
    }

    /**
     * BACK_COURSE gets 65. Every other category, including null, gets 3.
     */
    static double CodeC(ZoneRangeCalculator.Category category) {
        if (category == ZoneRangeCalculator.Category.BACK_COURSE) return 65;
        return 3;
    }

    /**
     * BACK_COURSE, SDF_OFFSET, OFFSET and LDA all give 20. The CAT values tighten as the category
     * rises: CATI gives 15, CATII 11 and CATIII 9.
     */
    static double CodeP(ZoneRangeCalculator.Category category) {
        if (category == ZoneRangeCalculator.Category.BACK_COURSE) return 20;
        if (category == ZoneRangeCalculator.Category.SDF_OFFSET || category == ZoneRangeCalculator.Category.OFFSET || category == ZoneRangeCalculator.Category.LDA) return 20;
        if (category == ZoneRangeCalculator.Category.CATI) return 15;
        else if (category == ZoneRangeCalculator.Category.CATII) return 11;
        else if (category == ZoneRangeCalculator.Category.CATIII) return 9;
        // Any category not listed, or null, gives 0.
        return 0;
    }
}
