CM 727.PSC   Placeholder, not aircraft data: one aluminum plate the length and tail height of a 727
SP  727 side
    f    0    0    1
    -76.50    0.00    76.50    0.00    0.00    34.00    0.00
