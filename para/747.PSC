CM 747.PSC   Placeholder, not aircraft data: one aluminum plate the length and tail height of a 747
SP  747 side
    f    0    0    1
    -115.80    0.00    115.80    0.00    0.00    63.70    0.00
