/*
 * Holds the direct and indirect outcome source bodies. Neither is checked for null, and toString
 * prints a null body as the text null.
 */
package app.outcome;

public class OutcomeSource {

    public OutcomeSourceBody directBody;

    public OutcomeSourceBody indirectBody;

    public OutcomeSource(OutcomeSourceBody directBody, OutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
